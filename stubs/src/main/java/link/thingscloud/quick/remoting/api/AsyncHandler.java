package link.thingscloud.quick.remoting.api;

import link.thingscloud.quick.remoting.api.command.RemotingCommand;

/** Remoting library stand-in: hears how an async call ended. */
public interface AsyncHandler {
  void onSuccess(RemotingCommand response);

  void onFailure(RemotingCommand request, Throwable cause);
}
