package link.thingscloud.example.remoting;

import java.util.concurrent.TimeUnit;

import link.thingscloud.quick.remoting.api.AsyncHandler;
import link.thingscloud.quick.remoting.api.RemotingClient;
import link.thingscloud.quick.remoting.api.RemotingServer;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;
import link.thingscloud.quick.remoting.api.command.RemotingCommandFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 配置文件  quick.remoting.server.type = reactive
 *
 */
@Component
@ConditionalOnProperty(prefix = "quick.remoting.server", name = "type", havingValue = "reactive")
public class ClientBootstrap2 {
  @Autowired
  private RemotingClient remotingClient;
  @Autowired
  private RemotingServer remotingServer;
  @Autowired
  private RemotingCommandFactory factory;

  /**
   * Only initialDelay is set, so this is a one-time task that runs three seconds after scheduling
   * starts and is never repeated.
   */
  @Scheduled(initialDelay = 3, timeUnit = TimeUnit.SECONDS)
  public void start() {
    // Port 8080 differs from ClientBootstrap1's 9876. Request code 13 matches the cmdCode of
    // RequestProcessorImpl2.
    remotingClient.invokeOneWay("127.0.0.1:8080", factory.createRequest(13));
    remotingClient.invokeAsync("127.0.0.1:8080", factory.createRequest(13), new AsyncHandler() {
      @Override
      public void onSuccess(RemotingCommand response) {
        System.out.println("invokeAsync onSuccess : " + response);
      }

      @Override
      public void onFailure(RemotingCommand request, Throwable cause) {
        System.out.println("invokeAsync onFailure : " + request + ", cause : ");
        // The failed request and its trace both go to standard output, unlike the listener's
        // trace, which goes to standard error.
        cause.printStackTrace(System.out);
      }
    }, 1000);

    // This blocking call passes 100 as its trailing argument, where the async call passed 1000. A
    // null result prints as null.
    RemotingCommand response = remotingClient.invoke("127.0.0.1:8080", factory.createRequest(13), 100);
    System.out.println("invoke response : " + response);
  }

}
