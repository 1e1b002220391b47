/*
 * Calls the static init hooks of sqlTable, then sqlite3Service, in order.
 */
package teltaria.vm.easyioFWSql;

public class JsvmBootstrap {
  public static void bootstrap() {
    sqlTable._sInit();
    sqlite3Service._sInit();
  }
}
