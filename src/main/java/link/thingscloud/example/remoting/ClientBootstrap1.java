package link.thingscloud.example.remoting;

import java.util.concurrent.TimeUnit;

import link.thingscloud.quick.remoting.api.AsyncHandler;
import link.thingscloud.quick.remoting.api.RemotingClient;
import link.thingscloud.quick.remoting.api.RemotingServer;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;
import link.thingscloud.quick.remoting.api.command.RemotingCommandFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 服务端口不同
 * 客户端
 *
 */
@Component
@ConditionalOnMissingBean(ClientBootstrap2.class)
public class ClientBootstrap1 {
  @Autowired
  private RemotingClient remotingClient;
  @Autowired
  private RemotingServer remotingServer;
  @Autowired
  private RemotingCommandFactory factory;

  /**
   * Only initialDelay is set, so Spring runs this once, three seconds after scheduling starts, and
   * does not repeat it. Scheduling has to be enabled for it to run at all.
   */
  @Scheduled(initialDelay = 3, timeUnit = TimeUnit.SECONDS)
  public void start() {
    // Every request here is built with 13, the same number RequestProcessorImpl2 declares as its
    // cmdCode. The one-way send returns nothing to print.
    remotingClient.invokeOneWay("127.0.0.1:9876", factory.createRequest(13));
    remotingClient.invokeAsync("127.0.0.1:9876", factory.createRequest(13), new AsyncHandler() {
      @Override
      public void onSuccess(RemotingCommand response) {
        System.out.println("invokeAsync onSuccess : " + response);
      }

      @Override
      public void onFailure(RemotingCommand request, Throwable cause) {
        System.out.println("invokeAsync onFailure : " + request + ", cause : ");
        // Failures go to standard output, the same stream as the other messages from this class.
        cause.printStackTrace(System.out);
      }
    }, 1000);

    // This blocking call passes 100 as its trailing argument, where the async call passed 1000. A
    // null result prints as the text null.
    RemotingCommand response = remotingClient.invoke("127.0.0.1:9876", factory.createRequest(13), 100);
    System.out.println("invoke response : " + response);
  }

}
