/*
 * Declares a public static bootstrap entry point whose body does nothing when called.
 */
package teltaria.vm.easyioFGSql;

public class JsvmBootstrap
{
  public static void bootstrap() {}
}
