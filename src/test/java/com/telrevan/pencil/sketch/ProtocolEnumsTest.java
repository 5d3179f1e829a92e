/*
 * Checks that the two generated protobuf enums, Actions and ActionsSales, agree with their
 * descriptors. It also checks that each way of looking up a constant (by number, by value
 * descriptor, and for Actions through the internal value map) returns the same constant. Numbers
 * outside the defined values give null, and a value descriptor from the other enum type is refused
 * with IllegalArgumentException.
 */
package com.telrevan.pencil.sketch;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;
import com.renvatec.ActionsContainer.Actions;
import com.renvatec.sales.ActionsContainerSales.ActionsSales;

import org.junit.Test;

import static org.junit.Assert.*;

public class ProtocolEnumsTest {

    /**
     * The size check comes first, so no descriptor value can lack a constant. Then, for each
     * constant, it must belong to this descriptor type, and its Java name and number must equal
     * those in its value descriptor.
     */
    static void assertAgrees(ProtocolMessageEnum[] values, Descriptors.EnumDescriptor type) {
        assertEquals(values.length, type.getValues().size());
        for (ProtocolMessageEnum value : values) {
            Descriptors.EnumValueDescriptor descriptor = value.getValueDescriptor();
            assertSame(type, value.getDescriptorForType());
            assertEquals(((Enum<?>) value).name(), descriptor.getName());
            assertEquals(value.getNumber(), descriptor.getNumber());
        }
    }

    @Test
    public void actionsAgreeWithTheirDescriptor() {
        assertEquals(2, Actions.GETAD.getNumber());
        assertEquals(6, Actions.SAVEREVIEW.getNumber());
        assertAgrees(Actions.values(), Actions.getDescriptor());
        for (Actions action : Actions.values()) {
            assertSame(action, Actions.valueOf(action.getNumber()));
            assertSame(action, Actions.valueOf(action.getValueDescriptor()));
            assertSame(action, Actions.internalGetValueMap().findValueByNumber(action.getNumber()));
        }
    }

    @Test
    public void salesActionsAgreeWithTheirDescriptor() {
        assertEquals(3, ActionsSales.REQUEST_REFRESH_APPS.getNumber());
        assertAgrees(ActionsSales.values(), ActionsSales.getDescriptor());
        for (ActionsSales action : ActionsSales.values()) {
            assertSame(action, ActionsSales.valueOf(action.getNumber()));
            assertSame(action, ActionsSales.valueOf(action.getValueDescriptor()));
        }
    }

    @Test
    public void unknownNumbersAndForeignDescriptorsAreRefused() {
        // 0, -1 and 10 lie outside the defined numbers, and valueOf(int) returns null for them
        // instead of throwing.
        for (int number : new int[] {0, -1, 10}) assertNull(Actions.valueOf(number));
        assertNull(ActionsSales.valueOf(4));
        try {
            Actions.valueOf(ActionsSales.GET_APPS_SALES.getValueDescriptor());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
