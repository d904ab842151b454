/*
 * Plain holder for one native ad's display and tracking values, exposed both as public fields and
 * through accessors. Values are only stored and returned, with no checks. The click id, URL
 * parameter, type, source and placement id have setters but no getters, so readers use the public
 * fields for them.
 */
package sdk.adapter.nativead;

public class AdData{
	/**
	 * Int image type, unlike the other fields, which are strings; it is 0 until set.
	 */
	public int imageType;
	public String title;
	public String description;
	public String imageUrl;
	public String iconUrl;
	public String actionText;
	public String clickUrl;
	public String clickId;
	public String urlParam;
	public String type;
	public String source;
	public String placementId;

	public int getImageType() {
		return imageType;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getActionText() {
		return actionText;
	}

	public void setActionText(String actionText) {
		this.actionText = actionText;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setClickId(String clickId) {
		this.clickId = clickId;
	}

	public void setUrlParam(String urlParam) {
		this.urlParam = urlParam;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}
}
