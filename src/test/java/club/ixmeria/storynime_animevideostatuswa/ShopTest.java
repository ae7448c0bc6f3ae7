/*
 * Robolectric tests of the shirt section. They cover the first catalogue page's welcome panel,
 * list, paging and back button; the custom button's WhatsApp chat link and its fallback toast; and
 * the order form reached from a row. The form refuses to send until every field is filled, then
 * opens a WhatsApp link with the order text. The helpers scroll to a row before reading it and
 * decode a link's text parameter.
 */
package club.ixmeria.storynime_animevideostatuswa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** The shirt catalogue, the custom-shirt chat and the order form. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Scrolls and idles so that rows beyond the first screen, such as position 19, get laid out
     * and bound.
     */
    static String title(Activity page, int position) {
        ((RecyclerView) page.findViewById(R.id.exo_plus_rcr)).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return FeedTest.text(page, position, R.id.tvTitle);
    }

    /** The "text" parameter of a WhatsApp link, decoded the way it was encoded. */
    static String text(Uri link) throws Exception {
        String query = link.getEncodedQuery();
        // Decodes everything after "text=" as one value, so text must be the link's last
        // parameter; URLDecoder turns + back into spaces, as form encoding does.
        return URLDecoder.decode(query.substring(query.indexOf("text=") + 5), "UTF-8");
    }

    @Test
    public void catalogueWelcomesListsAndPagesOn() {
        Activity page = FeedTest.open(otaku_thsirt1.class).get();
        View welcome = page.findViewById(R.id.welcome);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.dapat)).getText().toString()
                .startsWith("Disini kalian bisa mendapatkan kaos otaku"));
        page.findViewById(R.id.mulai).performClick();
        assertEquals(View.GONE, welcome.getVisibility());

        RecyclerView list = page.findViewById(R.id.exo_plus_rcr);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("A1", title(page, 0));
        assertEquals("B10", title(page, 19));

        page.findViewById(R.id.next).performClick();
        assertEquals(otaku_thsirt2.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());

        FeedTest.assertBackCloses(otaku_thsirt6.class);
    }

    @Test
    public void customButtonOpensTheChatOrSaysWhatsAppIsMissing() {
        Activity page = FeedTest.open(otaku_thsirt1.class).get();
        page.findViewById(R.id.custom).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("api.whatsapp.com", chat.getData().getHost());
        assertEquals("+6200000000000", chat.getData().getQueryParameter("phone"));
        // getQueryParameter decodes the value, so the expected string is the plain message.
        assertEquals("Salam Gan! Mau Tanya Tentang Kaos Custom!", chat.getData().getQueryParameter("text"));

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without WhatsApp; the page must catch that and show the toast.
        shadowOf(page.getApplication()).checkActivities(true);
        page.findViewById(R.id.custom).performClick();
        assertEquals("it may be you dont have whats app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderFormSendsEveryFieldOrAsksForTheMissingOnes() throws Exception {
        Activity catalogue = FeedTest.open(otaku_thsirt1.class).get();
        RecyclerView list = catalogue.findViewById(R.id.exo_plus_rcr);
        // Tapping order on row 0 (shirt A1) carries its code and cover URL to the form.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order).performClick();
        Intent toForm = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(landpagetshirt.class.getName(), toForm.getComponent().getClassName());
        assertEquals("http://images.example/vidotaku/thsirta1.jpg", toForm.getStringExtra("urlkaos"));

        Activity form = Robolectric.buildActivity(landpagetshirt.class, toForm).setup().get();
        // The form shows the code both as its title and prefilled in the code field.
        assertEquals("A1", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("A1", ((EditText) form.findViewById(R.id.pesankodetext)).getText().toString());
        int[] fields = {R.id.pesannamatext, R.id.pesanalamattext, R.id.pesanjenistext,
                R.id.pesanukurantext};
        String[] values = {"Budi", "Jl. Merdeka 1, Bandung", "Lengan Panjang", "XL"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }

        // The payment field is still empty here, so the form must start nothing and show the toast
        // checked below instead.
        form.findViewById(R.id.download).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("TOLONG ISI SEMUA KOLOM", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.pesanpembayarantext)).setText("COD");
        form.findViewById(R.id.download).performClick();
        Intent order = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        assertEquals("api.whatsapp.com", order.getData().getHost());
        // The message is a greeting line followed by one labelled line per field, joined with \n:
        // the code, then the four fields set above, then payment.
        assertEquals("Selamat pagi. mohon di proses pesanan berikut:\nKode kaos : A1"
                + "\nnama pemesan : Budi\nalamat pemesan : Jl. Merdeka 1, Bandung"
                + "\njenis baju : Lengan Panjang\nukuran : XL\npembayaran : COD", text(order.getData()));
    }
}
