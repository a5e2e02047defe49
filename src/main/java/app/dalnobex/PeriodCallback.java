package app.dalnobex;

/** Told when a merged period asks to continue loading ({@code r}) and when it is prepared ({@code g}). */
public interface PeriodCallback extends p1.p0_2 {
    void g(m_2 period);
}
