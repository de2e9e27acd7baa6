package app.chat3;

/** Kinds of failure. */
public enum ErrorKind {
	/**
	 * values() and ordinal() follow this declaration order.
	 */
	Auth,
	Plan,
	Allowance,
	RateLimit,
	Server,
	Maintenance,
	Network,
	Client,
	Cancelled
}
