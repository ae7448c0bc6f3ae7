/*
 * Supplies grid cells, each built from the image resource and the caption at the same index in two
 * parallel arrays. The item count comes from the image array passed to the superclass, so the
 * caption array needs at least as many entries.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class layoutgirdview extends ArrayAdapter<Integer> {

    private final Activity context;
    private final Integer[] cardimage;
    private final String[] cardtext;

    public layoutgirdview (Activity context, Integer[] cardimage, String[] cardtext){
        super(context,R.layout.layoutgirdview,cardimage);
        this.context=context;
        this.cardimage=cardimage;
        this.cardtext=cardtext;
    }



    /**
     * Inflates a new cell on every call instead of reusing the passed view, then fills it from
     * both arrays at the given position.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.layoutgirdview, null, true);

        ImageView imageView = rowView.findViewById(R.id.dangduticon);
        TextView textView = rowView.findViewById(R.id.texticon);

        imageView.setImageResource(cardimage[position]);
        textView.setText(cardtext[position]);

        return rowView;
    }
}
