/*
 * Defines the protobuf enum Actions with nine numbered request kinds, and builds its file
 * descriptor when the class loads. Each constant holds a zero-based index into the descriptor's
 * value list and a separate wire number. Numeric lookups go through valueOf(int) and the value
 * map, while descriptor lookups go through the index. The enum's descriptor methods read the
 * descriptor field, which the static block sets, so that block must have run first.
 */
package com.renvatec;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class ActionsContainer {
	private ActionsContainer() {
	}
	public static void registerAllExtensions(ExtensionRegistry registry) {

	}
	public enum Actions implements ProtocolMessageEnum {
		TEST(0, 1),
		GETAD(1, 2),
		GETADFULL(2, 3),
		GETADFULLM(3, 4),
		GETADDB(4, 5),
		SAVEREVIEW(5, 6),
		SAVEIMPRESSION(6, 7),
		SAVECLICK(7, 8),
		GETADDBNEW(8, 9),
		;
		
		public static final int TEST_VALUE = 1;
		public static final int GETAD_VALUE = 2;
		public static final int GETADFULL_VALUE = 3;
		public static final int GETADFULLM_VALUE = 4;
		public static final int GETADDB_VALUE = 5;
		public static final int SAVEREVIEW_VALUE = 6;
		public static final int SAVEIMPRESSION_VALUE = 7;
		public static final int SAVECLICK_VALUE = 8;
		public static final int GETADDBNEW_VALUE = 9;
		
		@Override
		public final int getNumber() {
			return value;
		}
		/**
		 * Maps a wire number back to its constant, so 3 gives GETADFULL; any number outside 1 to
		 * 9, including 0, gives null instead of an exception, so callers must check the result.
		 */
		public static Actions valueOf(int value) {
			switch (value) {
				case 1: return TEST;
				case 2: return GETAD;
				case 3: return GETADFULL;
				case 4: return GETADFULLM;
				case 5: return GETADDB;
				case 6: return SAVEREVIEW;
				case 7: return SAVEIMPRESSION;
				case 8: return SAVECLICK;
				case 9: return GETADDBNEW;
				default: return null;
			}
		}
		
		public static Internal.EnumLiteMap<Actions> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lets protobuf's parsing code turn numbers into constants through the same switch as
		 * valueOf(int).
		 */
		private static Internal.EnumLiteMap<Actions> internalValueMap =
			new Internal.EnumLiteMap<Actions>() {
				@Override
				public Actions findValueByNumber(int number) {
					return Actions.valueOf(number);
				}
			};
						
		@Override
		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			// Looks up by position rather than wire number: GETADFULL has index 2 and number 3, so
			// it reads entry 2 of the descriptor's values.
			return getDescriptor().getValues().get(index);
		}
		@Override
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return ActionsContainer.getDescriptor().getEnumTypes().get(0);
		}

		/**
		 * Cached result of values(), indexed by descriptor position, so the declaration order of
		 * the constants must match the order in the descriptor data.
		 */
		private static final Actions[] VALUES = values();
		public static Actions valueOf(Descriptors.EnumValueDescriptor desc) {
			// Identity check that rejects value descriptors belonging to any other enum type
			// before their index is used.
			if (desc.getType() != getDescriptor()) {
				throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
			}
			return VALUES[desc.getIndex()];
		}
		private final int index;
		private final int value;
		private Actions(int index, int value) {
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
		"\n\027actions_container.proto\022\014com.protocol*\215\001\n" +
		"\007Actions\022\010\n" +
		"\004TEST\020\001\022\t\n" +
		"\005GETAD\020\002\022\r\n" +
		"\tGETADFULL\020\003\022\016\n" +
		"\nGETADFULLM\020\004\022\013\n" +
		"\007GETADDB\020\005\022\016\n" +
		"\nSAVEREVIEW\020\006\022\022\n" +
		"\016SAVEIMPRESSION\020\007\022\r\n" +
		"\tSAVECLICK\020\b\022\016\n" +
		"\nGETADDBNEW\020\tB\002H\001"
		};
		// Callback for the build call below; it stores the built root for getDescriptor and
		// returns null, so no extension registry is applied.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
		}};
		Descriptors.FileDescriptor .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}
}
