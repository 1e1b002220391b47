/*
 * A Service whose _iInit sets its type to KitConst.typeUserService.
 */
package teltaria.vm.sys;

/** The service whose children are the app's users. */
public class UserService extends Service
{
  public void _iInit() { super._iInit(); type = KitConst.typeUserService; }
}
