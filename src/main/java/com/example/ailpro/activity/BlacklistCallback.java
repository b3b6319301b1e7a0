/*
 * Toggles the chat partner's blacklist state once a text-result prompt finishes. It picks the
 * delete or add endpoint from the current flag, sends the request, flips the flag and refreshes
 * the icon.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class BlacklistCallback
  implements TextResultCallback
{
  final MsgSetActivity activity;

  BlacklistCallback(MsgSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(String text)
  {
    // A flag of "1" selects the delete endpoint; any other value, including "0", selects add.
    if (this.activity.blackFlag.equals("1"))
      this.activity.url = "http://app.datingsite.example/index.php?c=User&a=BlacklistDel";
    else
      this.activity.url = "http://app.datingsite.example/index.php?c=User&a=BlacklistAdd";
    this.activity.params = ("uid=" + this.activity.toUid);
    this.activity.sendRequest(this.activity.url, this.activity.params);
    // The flag flips right after the request is sent, without waiting for its reply; for example,
    // "1" becomes "0".
    if (this.activity.blackFlag.equals("1"))
      this.activity.blackFlag = "0";
    else
      this.activity.blackFlag = "1";
    this.activity.refreshBlackIcon();
  }
}
