/*
 * Handles the answer to the recharge prompt that GiftDialog opens when money is short. A result of
 * "1" closes the gift popup and starts MyAccountActivity from the gift's context; any other result
 * does nothing.
 */
package com.example.ailpro.view;

import android.content.Intent;

import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.d.TextResultCallback;

final class RechargeCallback implements TextResultCallback {
   final GiftDialog giftDialog;
   
   RechargeCallback(GiftDialog owner)
   {
      giftDialog = owner;
   }

   public final void onResult(String s)
   {
      // Exceptions, including one from a null result, are printed and swallowed.
      try
      {
         if(s.equals("1"))
         {
            giftDialog.dialog.dismiss();
            Intent intent = new Intent(giftDialog.context, MyAccountActivity.class);
            giftDialog.context.startActivity(intent);
         }
      }
      catch(Exception exception)
      {
         exception.printStackTrace();
      }
   }
}
