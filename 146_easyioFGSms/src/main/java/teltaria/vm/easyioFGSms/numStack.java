/*
 * Holds one number buffer, sized to 50 in _iInit.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.sys.Buf;

public class numStack
{
    public Buf number =  new Buf();

    public void _iInit()
    {
       number._iInit(50);
    }

  }
