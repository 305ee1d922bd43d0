/*
 * Holds integer view ids that code passes to findViewById, such as the text and icon ids
 * ShareActionAdapter looks up in each inflated row. Each value has to equal the id of the matching
 * view in the inflated layout; otherwise findViewById returns null and the caller fails as soon as
 * it touches that view.
 */
package unnamed;

public final class ResourceIds {
	
	public static final int action_bar = 2131230750;
	public static final int action_bar_activity_content = 2131230740;
	public static final int action_bar_container = 2131230749;
	public static final int action_bar_overlay_layout = 2131230753;
	public static final int action_bar_root = 2131230748;
	public static final int action_bar_subtitle = 2131230757;
	public static final int action_bar_title = 2131230756;
	public static final int action_context_bar = 2131230751;
	public static final int action_menu_divider = 2131230741;
	public static final int action_menu_presenter = 2131230742;
	public static final int action_mode_close_button = 2131230758;
	public static final int activity_chooser_view_content = 2131230759;
	public static final int always = 2131230735;
	public static final int beginning = 2131230730;
	public static final int checkbox = 2131230767;
	public static final int collapseActionView = 2131230737;
	public static final int default_activity_button = 2131230762;
	public static final int dialog = 2131230738;
	public static final int disableHome = 2131230728;
	public static final int dropdown = 2131230739;
	public static final int edit_query = 2131230770;
	public static final int end = 2131230732;
	public static final int expand_activities_button = 2131230760;
	public static final int expanded_menu = 2131230766;
	/**
	 * grid, smart_share_more, ss_action_item_icon and ss_action_item_text are blank finals given
	 * values in the static block, so unlike the other fields they are not compile-time constants:
	 * callers read them at run time instead of having the values inlined, and they cannot serve as
	 * switch case labels.
	 */
	public static final int grid;
	public static final int home = 2131230743;
	public static final int homeAsUp = 2131230725;
	public static final int icon = 2131230764;
	public static final int ifRoom = 2131230734;
	public static final int image = 2131230761;
	public static final int listMode = 2131230721;
	public static final int list_item = 2131230763;
	public static final int middle = 2131230731;
	public static final int never = 2131230733;
	public static final int none = 2131230729;
	public static final int normal = 2131230720;
	public static final int progress_circular = 2131230744;
	public static final int progress_horizontal = 2131230745;
	public static final int radio = 2131230769;
	public static final int search_badge = 2131230772;
	public static final int search_bar = 2131230771;
	public static final int search_button = 2131230773;
	public static final int search_close_btn = 2131230778;
	public static final int search_edit_frame = 2131230774;
	public static final int search_go_btn = 2131230780;
	public static final int search_mag_icon = 2131230775;
	public static final int search_plate = 2131230776;
	public static final int search_src_text = 2131230777;
	public static final int search_voice_btn = 2131230781;
	public static final int shortcut = 2131230768;
	public static final int showCustom = 2131230727;
	public static final int showHome = 2131230724;
	public static final int showTitle = 2131230726;
	public static final int smart_share_divider = 2131230791;
	public static final int smart_share_more;
	public static final int split_action_bar = 2131230752;
	public static final int ss_action_item_icon;
	public static final int ss_action_item_text;
	public static final int ss_more_btn = 2131230746;
	public static final int ss_share_btn = 2131230747;
	public static final int submit_area = 2131230779;
	public static final int tabMode = 2131230722;
	public static final int title = 2131230765;
	public static final int top_action_bar = 2131230754;
	public static final int up = 2131230755;
	public static final int useLogo = 2131230723;
	public static final int withText = 2131230736;

	static {
		// Java runs this block once when the class is initialized, before ordinary callers can
		// read these four fields, so they see the assigned values.
		grid = 2131230790;
		smart_share_more = 2131230792;
		// ShareActionAdapter resolves each newly inflated row's icon and text views with these two
		// values.
		ss_action_item_icon = 2131230832;
		ss_action_item_text = 2131230833;
	}

}
