/*
 * Sets the Folder type over the Component defaults and adds no behaviour of its own.
 */
package teltaria.vm.sys;

/** A component that only groups its children. */
public class Folder extends Component
{
  public void _iInit() { super._iInit(); type = KitConst.typeFolder; }
}
