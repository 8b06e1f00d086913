package link.thingscloud.quick.remoting.api;

import link.thingscloud.quick.remoting.api.channel.RemotingChannel;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;

/** Remoting library stand-in: answers the requests of one code on one side. */
public interface RequestProcessor {
  RemotingCommand processRequest(RemotingChannel channel, RemotingCommand request);
}
