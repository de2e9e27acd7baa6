// Stand-in: a Compose flow collector under its shrunk name that hands each value on to the downstream
// collector.
package H;

public final class m_2 implements R1.e_2 {
    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final R1.e_2 downstream;
    public final R1.B_2 state;

    public m_2(kotlin.jvm.internal.Ref.BooleanRef flag, R1.e_2 downstream, R1.B_2 state) {
        this.flag = flag;
        this.downstream = downstream;
        this.state = state;
    }

    @Override
    public Object a(Object value, w1.d_2 continuation) {
        return downstream.a(value, continuation);
    }
}
