/*
 * Defines the protobuf enum ActionsSales with three request numbers, and builds its file
 * descriptor when the class loads. Each constant pairs a zero-based descriptor index with a wire
 * number that starts at 1. valueOf(int) and the value map translate numbers, while
 * getValueDescriptor and valueOf(descriptor) translate positions. The enum's descriptor methods
 * depend on the static block having set the descriptor field.
 */
package com.renvatec.sales;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class ActionsContainerSales {
	private ActionsContainerSales() {
	}
	public static void registerAllExtensions(	ExtensionRegistry registry) {

	}
	public enum ActionsSales implements ProtocolMessageEnum {
		GET_APPS_SALES(0, 1),
		GET_APPS_BY_CATEGORY(1, 2),
		REQUEST_REFRESH_APPS(2, 3),
		;
		public static final int GET_APPS_SALES_VALUE = 1;
		public static final int GET_APPS_BY_CATEGORY_VALUE = 2;
		public static final int REQUEST_REFRESH_APPS_VALUE = 3;
		@Override
		public final int getNumber() {
			return value;
		}
		/**
		 * Turns a number into a constant with a switch, so 2 gives GET_APPS_BY_CATEGORY, while 0,
		 * 4 or any other unlisted number yields null.
		 */
		public static ActionsSales valueOf(int value) {
			switch (value) {
				case 1: return GET_APPS_SALES;
				case 2: return GET_APPS_BY_CATEGORY;
				case 3: return REQUEST_REFRESH_APPS;
				default: return null;
			}
		}
		public static Internal.EnumLiteMap<ActionsSales> internalGetValueMap() {
			return internalValueMap;
		}
		private static Internal.EnumLiteMap<ActionsSales> internalValueMap =
				new Internal.EnumLiteMap<ActionsSales>() {
				@Override
						public ActionsSales findValueByNumber(int number) {
						return ActionsSales.valueOf(number);
				}
							};
		@Override
		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			// Looks up by index: REQUEST_REFRESH_APPS has index 2 and number 3, so it reads entry
			// 2 of the descriptor's values.
			return getDescriptor().getValues().get(index);
		}
		@Override
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return ActionsContainerSales.getDescriptor().getEnumTypes().get(0);
		}
		private static final ActionsSales[] VALUES = values();
		public static ActionsSales valueOf(Descriptors.EnumValueDescriptor desc) {
				// The descriptor must belong to this exact enum type, compared by reference;
				// otherwise its index could point at an unrelated constant.
				if (desc.getType() != getDescriptor()) {
						throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
				}
				// Indexes by descriptor position, so reordering the constants without changing the
				// descriptor data would return the wrong constant.
				return VALUES[desc.getIndex()];
		}
		private final int index;
		private final int value;
		private ActionsSales(int index, int value) {
			this.index = index;
			this.value = value;
		}

	}
	private static Descriptors.FileDescriptor descriptor;
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	static {
		String[] descriptorData = {
			"\n\035actions_container_sales.proto\022\022com.protocol.sales*V" +
			"\n\014ActionsSales\022\022\n" +
			"\016GET_APPS_SALES\020\001\022\030\n" +
			"\024GET_APPS_BY_CATEGORY\020\002\022\030\n" +
			"\024REQUEST_REFRESH_APPS\020\003B\002H\001"
		};
		// Receives the built root, stores it for getDescriptor, and returns null so that no
		// extensions are registered.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
					public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
						descriptor = root;
						return null;
			}};
					// Builds the descriptor from the serialized data with an empty dependency
					// array, then hands the result to the assigner above.
					Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}
}
