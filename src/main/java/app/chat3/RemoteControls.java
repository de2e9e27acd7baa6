/*
 * Four flags telling which of send, pause, resume and stop are available; two instances are equal
 * only when all four flags match.
 */
package app.chat3;


public final class RemoteControls {
    public final boolean pause;
    public final boolean resume;
    public final boolean send;
    public final boolean stop;

    /**
     * The arguments follow send, pause, resume, stop rather than the field declaration order, so
     * swapping two of them changes the meaning without any error.
     */
    public RemoteControls(boolean send, boolean pause, boolean resume, boolean stop) {
        this.send = send;
        this.pause = pause;
        this.resume = resume;
        this.stop = stop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteControls)) {
            return false;
        }
        RemoteControls remoteControls = (RemoteControls) obj;
        return this.send == remoteControls.send && this.pause == remoteControls.pause && this.resume == remoteControls.resume && this.stop == remoteControls.stop;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.stop) + B.p_2.d(B.p_2.d(Boolean.hashCode(this.send) * 31, 31, this.pause), 31, this.resume);
    }

    @Override
    public final String toString() {
        return "RemoteControls(send=" + this.send + ", pause=" + this.pause + ", resume=" + this.resume + ", stop=" + this.stop + ")";
    }
}
