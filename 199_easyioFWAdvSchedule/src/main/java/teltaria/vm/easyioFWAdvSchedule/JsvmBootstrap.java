/*
 * Runs static setup for the package by calling schUtil._sInit, the only initializer it invokes.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class JsvmBootstrap {

  public static void bootstrap()
  {
    // initialize static fields
    teltaria.vm.easyioFWAdvSchedule.schUtil._sInit();
  }
}
