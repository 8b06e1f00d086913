package link.thingscloud.quick.remoting;

import link.thingscloud.quick.remoting.api.RemotingClient;
import link.thingscloud.quick.remoting.api.RemotingServer;
import link.thingscloud.quick.remoting.api.command.RemotingCommandFactory;

import lombok.Getter;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/** Remoting library stand-in: the one command factory, and the remoting's beans. */
@AutoConfiguration
@Import({RemotingServer.class, RemotingClient.class})
public class RemotingBootstrapFactory {
  @Getter
  private static final RemotingCommandFactory commandFactory = new RemotingCommandFactory();

  @Bean
  public RemotingCommandFactory remotingCommandFactory() {
    return commandFactory;
  }
}
