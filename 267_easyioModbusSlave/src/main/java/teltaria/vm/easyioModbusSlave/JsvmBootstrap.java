/*
 * Offers a static bootstrap hook whose empty body does nothing when called.
 */
package teltaria.vm.easyioModbusSlave;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
  


}
