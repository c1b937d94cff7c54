/* The pin pages' view (GSGoogleMapLocation.html, DestGoogleMap.html): render() draws the page's
   centre, the place under the pin (degPerPx degrees a pixel), with the user's position (me) as a
   dot, and writes that place in the line #where. */
function render() {
    var map = document.getElementById('map');
    map.innerHTML = '';
    if (me) {
        var k = Math.cos(centre.lat * Math.PI / 180);
        var dot = document.createElement('div');
        dot.className = 'me';
        dot.style.left = (map.clientWidth / 2 + (me.lng - centre.lng) * k / degPerPx) + 'px';
        dot.style.top = (map.clientHeight / 2 - (me.lat - centre.lat) / degPerPx) + 'px';
        map.appendChild(dot);
    }
    document.getElementById('where').textContent = centre.lat.toFixed(6) + ', ' + centre.lng.toFixed(6);
}
