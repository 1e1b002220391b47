package teltaria.vm.easyioFG;

/**
 * Stands in for the controller's firmware (FG boards): it is not the firmware. CallFunc hands each
 * id to the part of the stand-in that answers it; an id that no part answers returns -1.
 */
public class Lib_n
{
  public static int CallFunc(int id, Object param, Object ctx)
  {
    switch (id)
    {
      // PART sql: SQLite (easyioFGSql.Sqlite3)
      case 163: case 164: case 165: case 166: case 167: case 168: case 169:
        return FgSqlFirmware.call(id, param);
      // END PART sql
      default: return -1;
    }
  }

  // PART sql: the firmware's licence verifier. It stands in for a licence server, so it refuses
  // every code: no code is valid, none carries a date, and every date counts as expired.
  public static int LicenseVerify(teltaria.vm.StrRef kitName, teltaria.vm.StrRef maker, teltaria.vm.StrRef code, Object ctx)
  {
    return 0;
  }

  public static teltaria.vm.StrRef LicenseGetDate(teltaria.vm.StrRef code, Object ctx)
  {
    return teltaria.vm.StrRef.of("");
  }

  public static int IsExpired(teltaria.vm.StrRef date, Object ctx)
  {
    return 1;
  }
  // END PART sql
}
