package link.thingscloud.quick.remoting.api.interceptor;

import link.thingscloud.quick.remoting.api.command.RemotingCommand;

/** Remoting library stand-in: a request about to be sent and where to. */
public record RequestContext(String remoteAddr, RemotingCommand request) {
}
