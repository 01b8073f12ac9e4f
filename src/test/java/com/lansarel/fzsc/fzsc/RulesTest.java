/*
 * Checks the helpers the screens build on: URL joining, the countdown's states and timing, JSON
 * list parsing, the bundled mock replies, ApiSubscriber's mapping of errors to NetError types,
 * list paging and the follow toggle. The countdown cases run by idling Robolectric's main looper,
 * so callbacks arrive as virtual time passes rather than in real time. Rec records what reaches
 * onSuccess or onFail, so errors and replies can be fed straight into onError and onNext without
 * any request.
 */
package com.lansarel.fzsc.fzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.lansarel.fzsc.fzsc.adapter.PlatformAdapter;
import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.config.net.XApi;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.CountDownUtil;
import com.lansarel.fzsc.fzsc.util.JsonUtil;
import com.lansarel.fzsc.fzsc.util.MockUtil;
import com.lansarel.fzsc.fzsc.vo.HotVo;
import com.lansarel.fzsc.fzsc.vo.IndexVo;
import com.lansarel.fzsc.fzsc.vo.ListVo;
import com.lansarel.fzsc.fzsc.vo.PlatformVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

import java.io.IOException;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The rules and branches the jobs rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void utilitiesDoWhatTheirCommentsSay() {
        // Joins with & when the URL already has a query and with ? otherwise; a blank URL and an
        // empty map both leave the input unchanged.
        assertEquals("a?x=1&k=v", CommonUtil.wrapUrl("a?x=1", Collections.singletonMap("k", "v")));
        assertEquals("a?k=v", CommonUtil.wrapUrl("a", Collections.singletonMap("k", "v")));
        assertEquals(" ", CommonUtil.wrapUrl(" ", Collections.singletonMap("k", "v")));
        assertEquals("a", CommonUtil.wrapUrl("a", Collections.emptyMap()));

        // A start in the future: not started, with the time split into h/min/s.
        List<long[]> seen = new ArrayList<>();
        CountDownUtil real = new CountDownUtil();
        long now = System.currentTimeMillis() / 1000;
        // The start is 3726 s ahead, which is 1 h, 2 min and 6 s, so the first report must carry
        // hours 1 and minutes 2.
        real.setCountDownTime(now + 3726, now + 4000, (s, h, m, sec) -> seen.add(new long[]{s, h, m}));
        shadowOf(Looper.getMainLooper()).idle();
        // Stops the timer so it does not keep posting to the looper after this case.
        real.destroyCountDownTime();
        assertEquals(CountDownUtil.STATUS_NOT_START, seen.get(0)[0]);
        assertEquals(1, seen.get(0)[1]);
        assertEquals(2, seen.get(0)[2]);

        // Server time: started at once, first reported one below the 60 s left, ending with END
        // when those have ticked away, not starting over.
        seen.clear();
        // Started at server time 1000 and ending at 1060, so 60 s remain and the first report must
        // be 59.
        new CountDownUtil().setCountDownTimeByServerTime(1000L, 1060L,
                (s, h, m, sec) -> seen.add(new long[]{s, sec}));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        int n = seen.size();
        // Five more virtual seconds must add no callbacks, showing the timer stopped at END
        // instead of starting another round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("stops after the end", n, seen.size());
        assertEquals(CountDownUtil.STATUS_START, seen.get(0)[0]);
        assertEquals(59, seen.get(0)[1]);
        assertEquals(CountDownUtil.STATUS_END, seen.get(n - 1)[0]);

        // A list keeps the element type it is asked for.
        List<HotVo> hot = JsonUtil.getList("[{\"id\":7,\"title\":\"t\"}]", HotVo.class);
        assertEquals("t", hot.get(0).title);

        // The bundled mock index reply must parse as a success with 6 articles, 4 banners and 1
        // hot item.
        ResultVo<IndexVo> index = MockUtil.getResultVoIndexVo();
        assertTrue(index.succeed());
        assertEquals(6, index.data.article.data.size());
        assertEquals(4, index.data.banner.size());
        assertEquals(1, index.data.hot.size());
        assertTrue(MockUtil.getResultVoChannelMenuVo().succeed());
        assertEquals(7, MockUtil.getResultVoChannelMenuVo().data.channel.size());
        assertTrue(MockUtil.getResultVoAdVo().succeed());
        assertEquals(5, (int) MockUtil.getResultVoAdVo().data.countdown);
    }

    /** Records what ApiSubscriber hands to onFail / onSuccess. */
    static class Rec extends ApiSubscriber<Object> {
        NetError fail;
        Object ok;

        Rec() {
            // Passes a null screen; only the recorded callbacks are examined.
            super(null);
        }

        @Override
        protected void onSuccess(Object o) {
            ok = o;
        }

        @Override
        protected void onFail(NetError e) {
            fail = e;
        }
    }

    private static NetError failOf(Throwable t) {
        Rec r = new Rec();
        // Calls onError directly, with no Observable, and returns what onFail received, or null
        // when it was never called.
        r.onError(t);
        return r.fail;
    }

    @Test
    public void apiSubscriberMapsErrorsAndAsksTheCommonProviderFirst() {
        assertEquals(-1001, failOf(new UnknownHostException("h")).getType());
        assertEquals(-1000, failOf(new JsonSyntaxException("j")).getType());
        assertEquals(-1002, failOf(new IOException("i")).getType());
        NetError own = new NetError("own", 5);
        // A NetError passed in reaches onFail as the same instance, type and all.
        assertSame(own, failOf(own));

        ResultVo<Object> bad = new ResultVo<>();
        bad.error_code = 7;
        bad.msg = "x";
        Rec r = new Rec();
        // A reply with a non-zero error_code goes to onFail carrying that code and msg, and
        // onSuccess is not called.
        r.onNext(bad);
        assertEquals(7, r.fail.getType());
        assertEquals("x", r.fail.getMessage());
        assertNull(r.ok);

        try {
            // A provider returning true takes the error, so onFail is not called; one returning
            // false leaves the normal mapping in place. The finally clears it so later tests see
            // no provider.
            XApi.registerProvider(e -> true);
            assertNull(failOf(new IOException("i")));
            XApi.registerProvider(e -> false);
            assertEquals(-1002, failOf(new IOException("i")).getType());
        } finally {
            XApi.registerProvider(null);
        }
    }

    @Test
    public void listHasNextOnlyBeforeTheLastPage() {
        ListVo<Object> l = new ListVo<>();
        // With both page fields at their defaults there is no next page; last_page 2 alone gives
        // one, and current_page 2 ends it.
        assertFalse(l.hasNext());
        l.last_page = 2;
        assertTrue(l.hasNext());
        l.current_page = 2;
        assertFalse(l.hasNext());
    }

    @Test
    public void changeStatusFlipsFollowState() {
        TextView tv = LayoutInflater.from(App.getContext()).inflate(R.layout.item_platform, null)
                .findViewById(R.id.tv_item_status);
        PlatformAdapter adapter = new PlatformAdapter();
        // Each pair is the status before and after: null and 0 become 1, while 1 and 2 both become
        // 0; the label must match the new value.
        Integer[][] cases = {{null, 1}, {0, 1}, {1, 0}, {2, 0}};
        for (Integer[] c : cases) {
            PlatformVo vo = new PlatformVo();
            vo.focus_status = c[0];
            adapter.changeStatus(tv, vo);
            assertEquals(c[1], vo.focus_status);
            assertEquals(c[1] == 1 ? "已关注" : "关注", tv.getText().toString());
        }
    }
}
