package teltaria.vm.easyioFWSql;

/**
 * Bootstrap entry that calls only sqlite3Service._sInit.
 */
public class JsvmBootstrap
{
  public static void bootstrap()
  {
    sqlite3Service._sInit();
  }
}
