package cn.syvivia.translator.base;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.dialog.LoadingDialog;

import kotlin.jvm.functions.Function0;

// Lazy initializers, chosen by index.
public final class BaseSupplier implements Function0<Object> {
   /**
    * Set once in the constructor, so the same instance always yields the same kind of value.
    */
   public final int switchIndex;

   public BaseSupplier(int switchIndex) {
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke() {
      // Returns a new object on every call. A negative index or one above 17 hits default and gets
      // a MutableLiveData with no value set instead of an exception.
      switch (this.switchIndex) {
      case 0:
         return new LoadingDialog();
      case 2:
         return new MutableLiveData<>();
      case 3:
         return new MutableLiveData<>();
      case 4:
         return new MutableLiveData<>();
      case 5:
         return new MutableLiveData<>();
      case 6:
         return new MutableLiveData<>();
      case 7:
         return new MutableLiveData<>();
      case 8:
         return new MutableLiveData<>();
      case 9:
         return new MutableLiveData<>();
      case 10:
         return new MutableLiveData<>();
      case 11:
         return new MutableLiveData<>();
      case 12:
         return new MutableLiveData<>();
      case 13:
         return new MutableLiveData<>();
      case 14:
         return new MutableLiveData<>();
      case 15:
         return new MutableLiveData<>();
      case 16:
         return new MutableLiveData<>();
      case 17:
         return new MutableLiveData<>();
      default:
         return new MutableLiveData<>();
      }
   }
}
