/*
 * Supplies a static bootstrap entry point whose body does nothing.
 */
package teltaria.vm.easyioAlarm;

public class JsvmBootstrap
{
  public static void bootstrap() 
  {
  }


} // JsvmBootstrap
