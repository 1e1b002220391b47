/*
 * A component whose _iInit sets its type to KitConst.typeUser and initialises cred with 20.
 */
package teltaria.vm.sys;

/** A user of the app: credentials, permissions and provisioning rights. */
public class User extends Component
{
  public Buf cred = new Buf();
  public int perm;
  public byte prov;

  public void _iInit() { super._iInit(); type = KitConst.typeUser; cred._iInit(20); }
}
