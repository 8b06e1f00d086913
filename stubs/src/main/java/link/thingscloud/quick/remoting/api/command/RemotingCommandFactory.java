package link.thingscloud.quick.remoting.api.command;

import java.util.concurrent.atomic.AtomicInteger;

import link.thingscloud.quick.remoting.api.command.RemotingCommand.Kind;

/** Remoting library stand-in: makes requests, each with a new id, and responses. */
public class RemotingCommandFactory {
  private final AtomicInteger ids = new AtomicInteger();

  public RemotingCommand createRequest(int code) {
    return new RemotingCommand(code, ids.incrementAndGet(), Kind.REQUEST);
  }

  public RemotingCommand createResponse(RemotingCommand request) {
    return request.withKind(Kind.RESPONSE);
  }
}
