package link.thingscloud.quick.remoting.api.interceptor;

import link.thingscloud.quick.remoting.api.command.RemotingCommand;

/** Remoting library stand-in: a response, the request it answers and where it came from. */
public record ResponseContext(String remoteAddr, RemotingCommand request,
    RemotingCommand response) {
}
