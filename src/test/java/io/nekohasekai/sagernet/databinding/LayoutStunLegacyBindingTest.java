/*
 * Robolectric tests for the generated binding of the legacy STUN layout. One test inflates the
 * layout, lays it out at a fixed size and asserts that chosen views do not overlap. It compares
 * their bounds after boundsInRoot maps each view into root coordinates. The other test checks
 * which missing view bind reports first.
 */
package io.nekohasekai.sagernet.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.nekohasekai.sagernet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutStunLegacyBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateGivesAllViewsWithoutOverlap() {
        LayoutStunLegacyBinding binding = LayoutStunLegacyBinding.inflate(LayoutInflater.from(context));
        // The binding's coordinator field is the same object as its root.
        assertSame(binding.getRoot(), binding.coordinator);

        // Exact 480 by 800 specs make the layout deterministic. Without measure and layout every
        // view is 0 by 0, and Rect.intersects returns false for such rects, so the checks would
        // pass trivially.
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        binding.getRoot().layout(0, 0, 480, 800);
        View[] views = {binding.natStunServer, binding.stunLegacyTest, binding.waitLayout,
                binding.resultLayout};
        // Starting j after i checks each unordered pair once, which is six pairs for four views.
        // The failure message names the pair by array index.
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                assertFalse(i + " overlaps " + j, Rect.intersects(boundsInRoot(views[i]), boundsInRoot(views[j])));
            }
        }
        // natType and natExternalAddress are checked only against each other, not against the four
        // views above.
        assertFalse(Rect.intersects(boundsInRoot(binding.natType), boundsInRoot(binding.natExternalAddress)));
    }

    @Test
    public void bindNamesTheFirstMissingViewInLookupOrder() {
        // Only nat_external_address is present, so the expected message names nat_stun_server as
        // the first id bind finds missing.
        CoordinatorLayout root = new CoordinatorLayout(context);
        TextView natExternalAddress = new TextView(context);
        natExternalAddress.setId(R.id.nat_external_address);
        root.addView(natExternalAddress);

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> LayoutStunLegacyBinding.bind(root));
        assertEquals("Missing required view with ID: io.nekohasekai.sagernet:id/nat_stun_server",
                e.getMessage());
    }

    /** The view's bounds in the coordinates of the layout's root. */
    private static Rect boundsInRoot(View view) {
        // Starts from the view's own laid-out size at its local origin.
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Adds the left and top offsets of the view and of each ancestor whose parent is a View.
        // The root is detached, so its own offset is skipped. Example: a view at left 10 inside a
        // child at left 20 of the root yields bounds.left 30.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            bounds.offset(v.getLeft(), v.getTop());
        }
        return bounds;
    }
}
