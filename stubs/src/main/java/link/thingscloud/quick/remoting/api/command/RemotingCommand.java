package link.thingscloud.quick.remoting.api.command;

import lombok.With;

/** Remoting library stand-in: one 9-byte frame on the wire; kind is Kind's ordinal. */
@With
public record RemotingCommand(int code, int opaque, Kind kind) {
  /** What a command is. */
  public enum Kind { REQUEST, ONE_WAY, RESPONSE }
}
