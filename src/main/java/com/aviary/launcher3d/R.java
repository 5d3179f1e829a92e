package com.aviary.launcher3d;

public final class R {
	public static final class styleable {
		public static int CustomTheme_aviarySeekBarStyle = 3;
		public static int CustomTheme_aviaryWheelStyle = 4;
		public static int CustomTheme_aviaryTiltShiftViewStyle = 5;
		public static int CustomTheme_aviarySymbolMinusStyle = 6;
		public static int CustomTheme_aviarySymbolPlusStyle = 7;
		public static int CustomTheme_aviaryNavBarStyle = 18;
		public static int CustomTheme_aviaryNavTitleStyle = 19;
		public static int CustomTheme_aviaryNavButtonStyle = 20;
		public static int CustomTheme_aviaryNavButtonApplyStyle = 21;
		public static int CustomTheme_aviaryLensViewStyle = 23;
		public static int CustomTheme_aviaryOptionPanelTopIndicatorStyle = 50;
		public static int CustomTheme_aviaryOptionPanelBottomLineStyle = 52;
		public static int CustomTheme_aviaryOptionPanelBottomIndicatorStyle = 51;
		public static int CustomTheme_aviaryOptionPanelDefaultButtonStyle = 25;
		public static int CustomTheme_aviaryOptionPanelToggleButtonStyle = 26;
		public static int CustomTheme_aviaryOptionPanelToggleLeftButtonStyle = 27;
		public static int CustomTheme_aviaryOptionPanelToggleCenterButtonStyle = 28;
		public static int CustomTheme_aviaryOptionPanelToggleRightButtonStyle = 29;
		public static int CustomTheme_aviaryPreviewFillDrawableStyle = 48;
		public static int CustomTheme_aviaryPreviewSpotDrawableStyle = 47;
		public static int CustomTheme_aviaryPreviewSpotViewStyle = 49;
		public static int CustomTheme_aviarySplashItemWeight = 38;
		public static int CustomTheme_aviarySplashDividerWeight = 39;
		public static int CustomTheme_aviaryHighlightImageButtonStyle = 22;
		public static int CustomTheme_aviaryPrimaryButtonStyle = 54;
		public static int CustomTheme_aviarySecondaryButtonStyle = 55;
		public static int CustomTheme_aviaryLightGrayButtonStyle = 56;
		public static int CustomTheme_aviaryToggleButtonStyle = 57;
		public static int CustomTheme_aviaryMemeButtonStyle = 58;
		public static int CustomTheme_aviaryMemeClearButtonStyle = 59;
		public static int CustomTheme_aviaryMainImagePadding = 69;
		public static int CustomTheme_aviaryNavDividerStyle = 68;
		public static int CustomTheme_aviaryPanelDisabledStatusBackground = 70;
		public static int CustomTheme_aviaryLoaderToastStyle = 83;
		public static int CustomTheme_aviaryToastExitAnimation = 84;
		public static int CustomTheme_aviaryTextAppearance = 88;
		public static int CustomTheme_aviaryTextAppearanceLarge = 89;
		public static int CustomTheme_aviaryTextAppearanceLargeNoSelection = 90;
		public static int CustomTheme_aviaryTextAppearanceMedium = 91;
		public static int CustomTheme_aviaryTextAppearanceMediumNoSelection = 92;
		public static int CustomTheme_aviaryTextAppearanceSmall = 93;
		public static int CustomTheme_aviaryTextAppearanceSmallNoSelection = 94;
		public static int CustomTheme_aviaryTextAppearanceInverted = 95;
		public static int CustomTheme_aviaryTextAppearanceLargeInverted = 96;
		public static int CustomTheme_aviaryTextAppearanceMediumInverted = 97;
		public static int CustomTheme_aviaryTextAppearanceSmallInverted = 98;

		public static int HListView_android_entries = 0;
		public static int HListView_android_divider = 1;
		public static int HListView_hlv_dividerWidth = 2;
		public static int HListView_hlv_headerDividersEnabled = 3;
		public static int HListView_hlv_footerDividersEnabled = 4;
		public static int HListView_hlv_overScrollHeader = 5;
		public static int HListView_hlv_overScrollFooter = 6;
		public static int HListView_hlv_measureWithChild = 7;
		public static final int[] HListView = {
				16842930, 16843049, 2130771972, 2130771973, 2130771974,
				2130771975, 2130771976, 2130771977
		};

		public static final int[] ExpandableHListView = {
				2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
				2130771985, 2130771986, 2130771987, 2130771988
		};
		public static int ExpandableHListView_hlv_groupIndicator = 3;
		public static int ExpandableHListView_hlv_childIndicator = 4;
		public static int ExpandableHListView_hlv_indicatorGravity = 0;
		public static int ExpandableHListView_hlv_childDivider = 2;
		public static int ExpandableHListView_hlv_indicatorPaddingLeft = 5;
		public static int ExpandableHListView_hlv_indicatorPaddingTop = 6;
		public static int ExpandableHListView_hlv_childIndicatorGravity = 1;
		public static int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;
		public static int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;

		public static final int[] TooltipLayout = {
				2130772132, 2130772133, 2130772134, 2130772135, 2130772136,
				2130772137
		};
		public static int TooltipLayout_ttlm_padding = 0;
		public static int TooltipLayout_ttlm_strokeColor = 1;
		public static int TooltipLayout_ttlm_backgroundColor = 2;
		public static int TooltipLayout_ttlm_strokeWeight = 3;
		public static int TooltipLayout_ttlm_cornerRadius = 4;
		public static int TooltipLayout_ttlm_arrowRatio = 5;

		public static final int[] WalletFragmentOptions = {
				2130772116, 2130772117, 2130772118, 2130772119
		};
		public static int WalletFragmentOptions_theme = 0;
		public static int WalletFragmentOptions_environment = 1;
		public static int WalletFragmentOptions_fragmentStyle = 2;
		public static int WalletFragmentOptions_fragmentMode = 3;

		public static final int[] WalletFragmentStyle = {
				2130772120, 2130772121, 2130772122, 2130772123, 2130772124,
				2130772125, 2130772126, 2130772127, 2130772128, 2130772129,
				2130772130
		};
		public static int WalletFragmentStyle_buyButtonWidth = 1;
		public static int WalletFragmentStyle_buyButtonHeight = 0;
		public static int WalletFragmentStyle_buyButtonText = 2;
		public static int WalletFragmentStyle_buyButtonAppearance = 3;
		public static int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
		public static int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
		public static int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
		public static int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
		public static int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
		public static int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
		public static int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

		public static final int[] ImageViewVignette = {
				2130772324, 2130772325, 2130772326, 2130772327,
				2130772328, 2130772329,
				2130772330, 2130772331, 2130772332, 2130772333
		};
		public static int ImageViewVignette_aviary_vignette_strokeSize = 0;
		public static int ImageViewVignette_aviary_vignette_strokeColor1 = 1;
		public static int ImageViewVignette_aviary_vignette_strokeColor2 = 2;
		public static int ImageViewVignette_aviary_vignette_fadeout_time = 3;
		public static int ImageViewVignette_aviary_vignette_controlPointSize = 4;
		public static int ImageViewVignette_aviary_vignette_feather = 5;
		public static int ImageViewVignette_aviary_vignette_intensity = 6;
		public static int ImageViewVignette_aviary_vignette_aviaryWave_pointDrawable = 7;
		public static int ImageViewVignette_aviary_vignette_rippleAnimationDuration = 8;
		public static int ImageViewVignette_aviary_vignette_animationDelay = 9;

		public static final int[] MapAttrs = {
				2130772102, 2130772103, 2130772104, 2130772105,
				2130772106, 2130772107,
				2130772108, 2130772109, 2130772110, 2130772111,
				2130772112, 2130772113,
				2130772114, 2130772115
		};
		public static int MapAttrs_mapType = 0;
		public static int MapAttrs_cameraBearing = 1;
		public static int MapAttrs_cameraTargetLat = 2;
		public static int MapAttrs_cameraTargetLng = 3;
		public static int MapAttrs_cameraTilt = 4;
		public static int MapAttrs_cameraZoom = 5;
		public static int MapAttrs_uiCompass = 6;
		public static int MapAttrs_uiRotateGestures = 7;
		public static int MapAttrs_uiScrollGestures = 8;
		public static int MapAttrs_uiTiltGestures = 9;
		public static int MapAttrs_uiZoomControls = 10;
		public static int MapAttrs_uiZoomGestures = 11;
		public static int MapAttrs_useViewLifecycle = 12;
		public static int MapAttrs_zOrderOnTop = 13;

		public static final int[] LinearLayoutICS = {
				2130772035, 2130772074, 2130772075
		};
		public static int LinearLayoutICS_divider = 0;
		public static int LinearLayoutICS_showDividers = 1;
		public static int LinearLayoutICS_dividerPadding = 2;

		public static final int[] Theme = {
				2130772060, 2130772061, 2130772062, 2130772063,
				2130772064, 2130772065
		};
		public static int Theme_actionDropDownStyle = 0;
		public static int Theme_dropdownListPreferredItemHeight = 1;
		public static int Theme_popupMenuStyle = 2;
		public static int Theme_panelMenuListWidth = 3;
		public static int Theme_panelMenuListTheme = 4;
		public static int Theme_listChoiceBackgroundIndicator = 5;

		public static final int[] View = {
				16842970, 2130772045, 2130772046
		};
		public static int View_android_focusable = 0;
		public static int View_paddingStart = 1;
		public static int View_paddingEnd = 2;

		public static final int[] FeatherDefaultTheme = {
				2130772334, 2130772335
		};
		public static int FeatherDefaultTheme_dialog_layout = 0;
		public static int FeatherDefaultTheme_dialog_button = 1;

		public static final int[] MenuGroup = {
				16842766, 16842960, 16843156, 16843230,
				16843231, 16843232
		};
		public static int MenuGroup_android_enabled = 0;
		public static int MenuGroup_android_id = 1;
		public static int MenuGroup_android_visible = 2;
		public static int MenuGroup_android_menuCategory = 3;
		public static int MenuGroup_android_orderInCategory = 4;
		public static int MenuGroup_android_checkableBehavior = 5;

		public static final int[] MenuItem = {
				16842754, 16842766, 16842960, 16843014,
				16843156, 16843230,
				16843231, 16843233, 16843234, 16843235,
				16843236, 16843237,
				16843375, 2130772066, 2130772067, 2130772068,
				2130772069
		};
		public static int MenuItem_android_icon = 0;
		public static int MenuItem_android_enabled = 1;
		public static int MenuItem_android_id = 2;
		public static int MenuItem_android_checked = 3;
		public static int MenuItem_android_visible = 4;
		public static int MenuItem_android_menuCategory = 5;
		public static int MenuItem_android_orderInCategory = 6;
		public static int MenuItem_android_title = 7;
		public static int MenuItem_android_titleCondensed = 8;
		public static int MenuItem_android_alphabeticShortcut = 9;
		public static int MenuItem_android_numericShortcut = 10;
		public static int MenuItem_android_checkable = 11;
		public static int MenuItem_android_onClick = 12;
		public static int MenuItem_showAsAction = 13;
		public static int MenuItem_actionLayout = 14;
		public static int MenuItem_actionViewClass = 15;
		public static int MenuItem_actionProviderClass = 16;

		public static final int[] MenuView = {
				16842926, 16843052, 16843053, 16843054,
				16843055, 16843056,
				16843057, 16843829
		};
		public static int MenuView_android_windowAnimationStyle = 0;
		public static int MenuView_android_itemTextAppearance = 1;
		public static int MenuView_android_horizontalDivider = 2;
		public static int MenuView_android_verticalDivider = 3;
		public static int MenuView_android_headerBackground = 4;
		public static int MenuView_android_itemBackground = 5;
		public static int MenuView_android_itemIconDisabledAlpha = 6;
		public static int MenuView_android_preserveIconSpacing = 7;

		public static final int[] Spinner = {
				16842927, 16843125,
				16843126, 16843362, 16843436, 16843437,
				2130772070, 2130772071,
				2130772072, 2130772073
		};
		public static int Spinner_android_gravity = 0;
		public static int Spinner_android_dropDownSelector = 1;
		public static int Spinner_android_popupBackground = 2;
		public static int Spinner_android_dropDownWidth = 3;
		public static int Spinner_android_dropDownHorizontalOffset = 4;
		public static int Spinner_android_dropDownVerticalOffset = 5;
		public static int Spinner_prompt = 6;
		public static int Spinner_spinnerMode = 7;
		public static int Spinner_popupPromptView = 8;
		public static int Spinner_disableChildrenWhenDisabled = 9;

		public static final int[] SearchView = {
				16843039, 16843296, 16843364, 2130772079, 2130772080
		};
		public static int SearchView_android_maxWidth = 0;
		public static int SearchView_android_inputType = 1;
		public static int SearchView_android_imeOptions = 2;
		public static int SearchView_iconifiedByDefault = 3;
		public static int SearchView_queryHint = 4;
	}

	public static final class style {

		public static int AviaryBaseTheme_Light = 2131427611;
		public static int AviaryBaseTheme_Light_NoActionBar = 2131427613;
		public static int AviaryTheme_Dark = 2131427615;
		public static int AviaryBaseTheme_Dark_NoActionBar = 2131427612;
		public static int AviaryBaseTheme_Dark_Dialog = 2131427614;
		public static int AviaryBaseTheme_Dark = 2131427610;
		public static int AviaryTheme_Dark_Dialog = 2131427616;
		public static int AviaryTheme_Dark_Dialog_Custom = 2131427617;
		public static int AviaryGraphics_CropHighlightView = 2131427567;
		public static int AviaryStoreListItemTitle = 2131427601;
		public static int AviaryStoreListItemSubTitle = 2131427602;
		public static int AviaryStoreBuyButton = 2131427603;
		public static int AviaryStoreBuyButtonTextStyle = 2131427604;
		public static int AviaryTextAppearance = 2131427588;
		public static int AviaryTextAppearance_Inverted = 2131427589;
		public static int AviaryTextAppearance_Medium = 2131427593;
		public static int AviaryTextAppearance_Medium_NoSelected = 2131427594;
		public static int AviaryTextAppearance_Inverted_Medium = 2131427595;
		public static int AviaryTextAppearance_Inverted_Small = 2131427590;
		public static int AviaryTextAppearance_Small = 2131427591;
		public static int AviaryTextAppearance_Small_NoSelected = 2131427592;
		public static int AviaryTextAppearance_Large = 2131427596;
		public static int AviaryTextAppearance_Large_NoSelected = 2131427597;
		public static int AviaryTextAppearance_Inverted_Large = 2131427598;
		public static int AviaryGraphics = 2131427582;
		public static int AviaryGraphics_PreviewSpot = 2131427587;
		public static int AviaryGraphics_PluginDividerText = 2131427568;
		public static int AviaryGraphics_TextHighlightView = 2131427569;
		public static int AviaryGraphics_StickerHighlightView = 2131427570;
		public static int AviaryGraphics_PreviewFill = 2131427586;
		public static int AviaryDialog = 2131427577;
		public static int AviaryDialog_Feedback = 2131427580;
		public static int AviaryDialog_MainLayout = 2131427578;
		public static int AviaryDialog_Divider = 2131427579;
		public static int AviaryWidget_Button_LightGray = 2131427517;
		public static int AviaryActionBar = 2131427473;
		public static int AviaryWidget = 2131427474;
		public static int AviaryWidget_AviarySeekBar = 2131427475;
		public static int AviaryWidget_AviaryWheel = 2131427476;
		public static int AviaryWidget_BottomBar = 2131427480;
		public static int AviaryWidget_BottomBar_Logo = 2131427492;
		public static int AviaryWidget_BottomBar_Logo_Image = 2131427494;
		public static int AviaryWidget_BottomBar_Logo_Container = 2131427493;
		public static int AviaryWidget_BottomBar_OptionPanel = 2131427495;
		public static int AviaryWidget_BottomBar_OptionPanelContainer = 2131427496;
		public static int AviaryWidget_BottomBar_OptionPanelContainer_BorderLess = 2131427497;
		public static int AviaryWidget_BottomBar_Tool = 2131427518;
		public static int AviaryWidget_BottomBar_Tool_FeedBack = 2131427519;
		public static int AviaryWidget_BottomBar_ViewFlipper = 2131427491;
		public static int AviaryWidget_AviaryImageViewIntensity = 2131427606;
		public static int AviaryWidget_HighlightImageView = 2131427520;
		public static int AviaryWidget_HighlightImageView_Lens = 2131427521;
		public static int AviaryWidget_HighlightImageView_Clear = 2131427522;
		public static int AviaryWidget_HighlightImageView_Tool = 2131427523;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton = 2131427524;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle = 2131427525;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Right = 2131427528;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Left_Adjust = 2131427529;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Right_Adjust = 2131427530;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Left = 2131427526;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Center = 2131427527;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Left_Enhance = 2131427532;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Right_Enhance = 2131427534;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Center_Enhance = 2131427533;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Enhance = 2131427531;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Left_Focus = 2131427535;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Right_Focus = 2131427536;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_TiltShift = 2131427537;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Left_TiltShift = 2131427538;
		public static int AviaryWidget_HighlightImageView_OptionPanelButton_Toggle_Right_TiltShift = 2131427539;
		public static int AviaryWidget_IAPDialog = 2131427512;
		public static int AviaryWidget_IAPDialog_Text = 2131427515;
		public static int AviaryWidget_IAPDialog_Container = 2131427513;
		public static int AviaryWidget_IAPDialog_Text_Error = 2131427516;
		public static int AviaryWidget_IAPDialog_Main = 2131427514;
		public static int AviaryWidget_EffectsHorizontalScrollView = 2131427499;
		public static int AviaryWidget_EffectsHorizontalScrollView_ShopPreviews = 2131427500;
		public static int AviaryGraphics_GalleryBottomLine = 2131427585;
		public static int AviaryGraphics_GalleryTopIndicator = 2131427583;
		public static int AviaryGraphics_GalleryTopIndicator_Inverse = 2131427584;
		public static int AviaryWidget_EffectThumb = 2131427501;
		public static int AviaryWidget_EffectThumb_Divider = 2131427502;
		public static int AviaryWidget_EffectThumb_DividerContainer = 2131427503;
		public static int AviaryWidget_EffectThumb_DividerContainer_Left = 2131427504;
		public static int AviaryWidget_EffectThumb_Divider_Left = 2131427505;
		public static int AviaryWidget_EffectThumb_Text = 2131427507;
		public static int AviaryWidget_EffectThumb_PacksDivider = 2131427506;
		public static int AviaryWidget_EffectThumb_HiddenSelector = 2131427508;
		public static int AviaryWidget_EffectThumb_Layout = 2131427509;
		public static int AviaryWidget_EffectThumb_Layout_Stickers = 2131427510;
		public static int AviaryWidget_EffectThumb_Layout_External = 2131427511;
		public static int AviaryWidget_EdgeEffect = 2131427575;
		public static int AviaryWidget_AdjustImageView = 2131427566;
		public static int AviaryWidget_Button = 2131427556;
		public static int AviaryWidget_Button_NavButton = 2131427554;
		public static int AviaryWidget_Button_NavButton_Apply = 2131427555;
		public static int AviaryWidget_Button_Secondary = 2131427559;
		public static int AviaryWidget_Button_Overlay = 2131427557;
		public static int AviaryWidget_Button_Meme = 2131427558;
		public static int AviaryWidget_Button_Secondary_Toggle = 2131427560;
		public static int AviaryWidget_AviaryGallery = 2131427562;
		public static int AviaryWidget_ModalToastLoader = 2131427571;
		public static int AviaryWidget_ModalToastLoader_MainView = 2131427572;
		public static int AviaryWidget_CropImageView = 2131427563;
		public static int AviaryWidget_ImageViewVignetteStyle = 2131427576;
		public static int AviaryWidget_HiddenText = 2131427573;
		public static int AviaryWidget_HiddenText_TextTool = 2131427574;
		public static int AviaryWidget_BottomBar_HorizontalScrollView = 2131427498;
		public static int AviaryWidget_BottomBar_GalleryItem_Crop = 2131427485;
		public static int AviaryWidget_BottomBar_GalleryItem_Crop_TextView = 2131427486;
		public static int AviaryWidget_BottomBar_GalleryItem_Crop_TextView_Custom = 2131427487;
		public static int AviaryWidget_BottomBar_GalleryItem_Crop_HighlightImageView = 2131427488;
		public static int AviaryWidget_BottomBar_GalleryItem = 2131427481;
		public static int AviaryWidget_BottomBar_GalleryItem_HighlightImageView = 2131427484;
		public static int AviaryWidget_BottomBar_GalleryItem_Container = 2131427482;
		public static int AviaryWidget_BottomBar_GalleryItem_Divider = 2131427483;
		public static int AviaryWidget_BottomBar_GalleryTopIndicatorView = 2131427489;
		public static int AviaryWidget_BottomBar_GalleryTopIndicatorView_Inverse = 2131427490;
		public static int AviaryDialog_Feedback_Text = 2131427581;
		public static int AviaryAnimations = 2131427599;
		public static int AviaryAnimations_AviaryToast = 2131427600;

		public static int AviaryUndoTooltip = 2131427608;
		public static int AviaryPanelsTooltip = 2131427607;
		public static int AviaryConsolidatedAdjustButtons = 2131427609;

	}
}
