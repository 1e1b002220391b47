package teltaria.vm.easyioFC20;

import teltaria.vm.sys.Component;

public class UI7 extends UniversalInput
{

  // A duplicate instance is marked for automatic deletion
  public void loaded()
  {
    if( Check(this) != 0 ) bAutoDelete = 1;
  }

  public void _iInit()
  {
    // Parent init runs first, so the UI7 type assigned below replaces its type.
    super._iInit();
    ((Component)this).type = KitConst.typeUI7;
  }
}
