/*
 * Ignores the parsed JSON and always returns a view intent for one fixed web address, resolved by
 * whichever app handles it.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DestinationActionAddNewPage extends DestinationAction
{
    @Override
    public Intent getIntent(Context context)
    {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.directory.example/user/login"));
    }
}
