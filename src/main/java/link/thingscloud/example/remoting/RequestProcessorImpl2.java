/*
 * Handler declared for command code 13 with type SERVER, the code both demo clients put in their
 * requests. It prints each request and answers with a response created from it.
 */
package link.thingscloud.example.remoting;

import link.thingscloud.quick.remoting.RemotingBootstrapFactory;
import link.thingscloud.quick.remoting.api.RequestProcessor;
import link.thingscloud.quick.remoting.api.channel.RemotingChannel;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;
import link.thingscloud.quick.remoting.starter.annotation.RemotingRequestProcessor;
import link.thingscloud.quick.remoting.starter.annotation.RemotingType;

import lombok.extern.slf4j.Slf4j;

/**
 * RequestProcessorImpl2
 * 请求处理2
 *
 */
@Slf4j
@RemotingRequestProcessor(cmdCode = 13, type = RemotingType.SERVER)
public class RequestProcessorImpl2 implements RequestProcessor {

  @Override
  public RemotingCommand processRequest(RemotingChannel channel, RemotingCommand request) {
    System.out.println("processRequest : " + request);
    // The command factory is fetched statically on every call instead of being held in a field.
    // The response is derived from the incoming request.
    return RemotingBootstrapFactory.getCommandFactory().createResponse(request);
  }
}
