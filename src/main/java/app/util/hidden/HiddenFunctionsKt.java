/*
 * Two public entry points each forward their receiver to a private helper. Each helper throws
 * UnsupportedOperationException, so neither entry point returns normally.
 */
package app.util.hidden;

public final class HiddenFunctionsKt {
   public static final void invokeFirst(Object receiver) {
      failFirst(receiver);
   }

   public static final void invokeSecond(Object receiver) {
      failSecond(receiver);
   }

   // Always throws: these functions are not meant to be called.
   private static final void failFirst(Object value) {
      throw new UnsupportedOperationException("This function can only be used privately");
   }

   private static final void failSecond(Object value) {
      throw new UnsupportedOperationException("This function can only be used privately");
   }
}
