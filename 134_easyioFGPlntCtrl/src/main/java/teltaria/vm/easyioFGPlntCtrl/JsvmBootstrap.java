/*
 * Holds an empty bootstrap hook; calling bootstrap does nothing.
 */
package teltaria.vm.easyioFGPlntCtrl;

public class JsvmBootstrap
{ 
  public static void bootstrap()
  {
  } 
 
  //////////////////////////////////////////////
  // Generated code ends here
  //////////////////////////////////////////////
}
