/*
 * Runs the static setup for both table components before they are used.
 */
package teltaria.vm.easyioControl;

public class JsvmBootstrap
{
  public static void bootstrap()
  { 
    GenericTable._sInit();
    GenericTable32._sInit();
  }
}
