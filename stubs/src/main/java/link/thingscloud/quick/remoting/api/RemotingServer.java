package link.thingscloud.quick.remoting.api;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import jakarta.annotation.PostConstruct;
import org.springframework.beans.factory.annotation.Value;

/** Remoting library stand-in: listens on its port until it is closed. */
public class RemotingServer extends RemotingHandler {
  @Value("${quick.remoting.server.port:#{'${quick.remoting.server.type:}' == 'reactive' ? 8080"
      + " : 9876}}")
  private int port;

  @PostConstruct
  public void start() {
    new ServerBootstrap().group(group).channel(NioServerSocketChannel.class).childHandler(this)
        .bind(port).syncUninterruptibly();
  }
}
