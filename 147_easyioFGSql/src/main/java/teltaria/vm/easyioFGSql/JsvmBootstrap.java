/*
 * bootstrap runs the static setup of sqlTable and then of sqlite3Service, always in that order.
 */
package teltaria.vm.easyioFGSql;

public class JsvmBootstrap
{

////////////////////////////////////////////////////////////////
// Statics (bootstrap)
////////////////////////////////////////////////////////////////

  public static void bootstrap()
  {
    sqlTable._sInit();
    sqlite3Service._sInit();
  }

}
