/*
 * Counter record copied into sign_change and back by the caller.
 */
package teltaria.vm.easyioFWAdvance;

public class sign_change_parameters
{
  public int number_sign_changes;

  public void _iInit()
  {
  }
}
