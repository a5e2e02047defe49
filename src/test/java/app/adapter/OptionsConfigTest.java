package app.adapter;

import static app.adapter.OptionPriority.OPTIONAL;
import static app.adapter.OptionPriority.REQUIRED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import common.AspectRatioRule;
import org.junit.Test;
import selection.FallbackRule;
import selection.ResolutionSelection;
import selection.SizeFilter;

public class OptionsConfigTest {
    static final ConfigOption A = new ConfigOption("a", null);
    static final ConfigOption B = new ConfigOption("b", null);
    static final ConfigOption RS = OutputConfig.RESOLUTION_SELECTION;

    static MutableParameterSet set(Object... kpv) {
        MutableParameterSet s = MutableParameterSet.create();
        for (int i = 0; i < kpv.length; i += 3) {
            s.insertOption((ConfigOption) kpv[i], (OptionPriority) kpv[i + 1], kpv[i + 2]);
        }
        return s;
    }

    @Test
    public void sourceWinsAndSelectionMergesFieldByField() {
        SizeFilter f = new SizeFilter();
        FallbackRule r1 = new FallbackRule(), r2 = new FallbackRule();
        AspectRatioRule a = new AspectRatioRule();
        ParameterSet m = OptionsConfig.merge(
                set(A, OPTIONAL, "src", RS, OPTIONAL, new ResolutionSelection(null, r1, null)),
                set(A, OPTIONAL, "base", B, REQUIRED, 2, RS, REQUIRED, new ResolutionSelection(f, r2, a)));
        assertEquals("src", m.retrieveOption(A));
        assertEquals(2, m.retrieveOption(B));
        ResolutionSelection s = (ResolutionSelection) m.retrieveOptionWithPriority(RS, OPTIONAL);
        assertSame(f, s.resolutionFilter);
        assertSame(r1, s.fallbackStrategy);
        assertSame(a, s.aspectRatioStrategy);
    }

    @Test
    public void nullsGiveEmptyOrTheOtherConfig() {
        assertSame(ParameterSet.EMPTY, OptionsConfig.merge(null, null));
        ResolutionSelection s = new ResolutionSelection(null, null, null);
        ParameterSet m = OptionsConfig.merge(set(A, REQUIRED, 1, RS, OPTIONAL, s), null);
        assertEquals(REQUIRED, m.getOptionPriority(A));
        assertSame(s, m.retrieveOption(RS));
        assertEquals(1, OptionsConfig.merge(null, set(A, OPTIONAL, 1)).retrieveOption(A));
    }
}
