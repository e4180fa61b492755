package unnamed;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class GetMediaItemRunnable implements Runnable {
        public final MediaBrowserServiceCompat.ServiceBinderImpl connection;
        public final MediaBrowserServiceCompat.ServiceCallbacks callback;
        public final String mediaId;
        public final ResultReceiver receiver;

        public GetMediaItemRunnable(MediaBrowserServiceCompat.ServiceBinderImpl connection,
                MediaBrowserServiceCompat.ServiceCallbacks callback,
                String mediaId,
                ResultReceiver receiver) {
            this.connection = connection;
            this.callback = callback;
            this.mediaId = mediaId;
            this.receiver = receiver;
        }

        @Override
        public void run() {
            // Connections are keyed by the callback's binder. The local connection shadows the
            // field; this.connection is the binder implementation. An unregistered callback only
            // logs a warning, and the receiver gets nothing.
            IBinder b = callback.asBinder();
            //  Get the connection for the current browser service
            MediaBrowserServiceCompat.ConnectionRecord connection = this.connection.this$0.mConnections.get(b);
            if (connection == null) {
                Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + mediaId);
                return;
            }
            // load the item and deliver it through the receiver
            this.connection.this$0.performLoadItem(mediaId, connection, receiver);
        }

    }
