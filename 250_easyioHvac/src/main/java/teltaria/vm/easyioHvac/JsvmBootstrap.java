/*
 * Empty startup hook; calling bootstrap has no effect.
 */
package teltaria.vm.easyioHvac;

public class JsvmBootstrap
{
  public static void bootstrap() {}
}
