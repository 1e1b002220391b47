/*
 * Class whose only member is an empty _iInit.
 */
package teltaria.vm.easyio30pRegs;

/**
 * Regs.
 */
public class Regs
{
    public void _iInit() {}
    
} // Regs
