package link.thingscloud.quick.remoting.starter.annotation;

/** Remoting library stand-in: the side a processor serves. */
public enum RemotingType { CLIENT, SERVER }
