/*
 * Supplies an object chosen by the kind fixed at construction: kind 0 gets a new StringScratch on
 * each get call, 1 and 2 come from Trampoline.b and Trampoline.c, and every other value from
 * Trampoline.a.
 */
package unnamed;

import io.github.expo.kolibri.binary.StringScratch;
import io.github.expo.modules.v2.args.Trampoline;

import java.util.function.Supplier;

public final class ServiceSupplier implements Supplier {
  public final int kind;


  public ServiceSupplier(int kind) {
      this.kind = kind;
  }

  @Override
  public final Object get() {
      switch (this.kind) {
          case 0:
              return new StringScratch();
          case 1:
              return Trampoline.b();
          case 2:
              return Trampoline.c();
          default:
              return Trampoline.a();
      }
  }
}
