/*
 * Handler declared for command code 14 with no type given, so the annotation's default type
 * applies. It prints each request and replies with a response made from it.
 */
package link.thingscloud.example.remoting;

import link.thingscloud.quick.remoting.RemotingBootstrapFactory;
import link.thingscloud.quick.remoting.api.RequestProcessor;
import link.thingscloud.quick.remoting.api.channel.RemotingChannel;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;
import link.thingscloud.quick.remoting.starter.annotation.RemotingRequestProcessor;

import lombok.extern.slf4j.Slf4j;

/**
 * RequestProcessorImpl3
 * 请求处理3 没有指定类型
 *
 */
@Slf4j
@RemotingRequestProcessor(cmdCode = 14)
public class RequestProcessorImpl3 implements RequestProcessor {

  @Override
  public RemotingCommand processRequest(RemotingChannel channel, RemotingCommand request) {
    System.out.println("processRequest : " + request);
    // Like the other handlers, it builds the reply through the static RemotingBootstrapFactory
    // command factory from the incoming request.
    return RemotingBootstrapFactory.getCommandFactory().createResponse(request);
  }
}
