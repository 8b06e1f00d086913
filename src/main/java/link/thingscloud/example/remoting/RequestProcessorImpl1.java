/*
 * Handler declared for command code 12 with type CLIENT. It prints each incoming request and
 * answers with a response created from that same request.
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
 * RequestProcessorImpl1
 * 请求处理1
 *
 */
@Slf4j
@RemotingRequestProcessor(cmdCode = 12, type = RemotingType.CLIENT)
public class RequestProcessorImpl1 implements RequestProcessor {

  @Override
  public RemotingCommand processRequest(RemotingChannel channel, RemotingCommand request) {
    System.out.println("processRequest : " + request);
    // The response is built by the static RemotingBootstrapFactory command factory, not by an
    // injected bean, so this class holds no fields. Passing the request to createResponse ties the
    // answer to it.
    return RemotingBootstrapFactory.getCommandFactory().createResponse(request);
  }
}
